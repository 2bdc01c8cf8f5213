/*
 * Runs barra directly on a Barra_2 instance, shows a bad call failing with MWException, then calls
 * it again over RMI. For the remote part, a dynamic proxy implementing BarraRemote forwards each
 * call to the same Barra_2 instance. The proxy is exported and bound as "Barra" in a registry on
 * the default port, then a client looks it up and calls it. The remote dispose reaches that shared
 * instance, so it must come last among the calls.
 */
import Barra.BarraRemote;
import Barra.Barra_2;
import com.mathworks.toolbox.javabuilder.MWException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

/**
 * Calls barra as other programs do: through Barra_2, then remotely through BarraRemote.
 */
public class BarraExample
{
    public static void main(String[] args) throws Exception
    {
        Barra_2 barra = new Barra_2();
        print("Bars at 1 2 3 of heights 4 5 6", barra.barra(2, new double[] { 1, 2, 3 }, new double[] { 4, 5, 6 }));
        print("Bars at 0 0.5 2 of heights 3 -1 2", barra.barra(2, new double[] { 0, 0.5, 2 }, new double[] { 3, -1, 2 }));
        try {
            barra.barra(2, new double[] { 1, 2, 3 }, new double[] { 4, 5 });
        } catch (MWException e) {
            System.out.println("Three bars with two heights: " + e.getMessage());
        }

        // The host's part: a remote object that hands each call on to the Barra_2 instance.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        // Each BarraRemote call is matched to the Barra_2 method with the same name and parameter
        // types, so every method BarraRemote declares needs such a twin, or getMethod throws.
        BarraRemote server = (BarraRemote) Proxy.newProxyInstance(
            BarraRemote.class.getClassLoader(), new Class<?>[] { BarraRemote.class },
            (proxy, method, rhs) -> {
                try {
                    return Barra_2.class.getMethod(method.getName(), method.getParameterTypes())
                        .invoke(barra, rhs);
                } catch (InvocationTargetException e) {
                    // Reflection wraps what barra threw; unwrapping gives the client the real
                    // message, such as the mismatched-dimensions error, instead of a reflection
                    // wrapper.
                    throw new RemoteException(e.getCause().getMessage(), e.getCause());
                }
            });
        Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
        registry.bind("Barra", UnicastRemoteObject.exportObject(server, 0));

        // The client's part: look barra up by name and call it through BarraRemote.
        BarraRemote remote = (BarraRemote) LocateRegistry.getRegistry("127.0.0.1", Registry.REGISTRY_PORT)
            .lookup("Barra");
        print("Through BarraRemote, bars at 1 2 3 of heights 4 5 6",
              remote.barra(2, new double[] { 1, 2, 3 }, new double[] { 4, 5, 6 }));
        remote.dispose();

        // Unexporting both objects stops RMI from keeping the JVM alive after main returns; the
        // instances are disposed only after nothing can call them remotely.
        UnicastRemoteObject.unexportObject(server, true);
        UnicastRemoteObject.unexportObject(registry, true);
        Barra_2.disposeAllInstances();
    }

    private static void print(String title, Object[] outputs)
    {
        System.out.println(title + ":");
        System.out.println("  xb = " + Arrays.deepToString((Object[]) outputs[0]));
        System.out.println("  yb = " + Arrays.deepToString((Object[]) outputs[1]));
    }
}
