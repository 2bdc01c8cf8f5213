/*
 * Checks that barra gives the expected bar outline through each constructor and each calling form:
 * array, list, main and remote through a proxy. It also checks that failures, including calls
 * after dispose, arrive as MWException carrying a recognisable message. The @After hook disposes
 * every instance, so no runtime outlives its test, and each test works in its own temporary
 * folders.
 */
package Barra;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class Barra_2Test
{
    private static final double[] X = { 1, 2, 3 };

    private static final double[] Y = { 4, 5, 6 };

    /**
     * Column j holds the four corners of the bar at X[j], read clockwise from bottom left. For
     * X[0]=1 and Y[0]=4 that is (0.6,0), (0.6,4), (1.4,4), (1.4,0): a bar 0.8 wide, centred on its
     * x.
     */
    private static final double[][] XB = { { 0.6, 1.6, 2.6 }, { 0.6, 1.6, 2.6 }, { 1.4, 2.4, 3.4 }, { 1.4, 2.4, 3.4 } };

    private static final double[][] YB = { { 0, 0, 0 }, { 4, 5, 6 }, { 4, 5, 6 }, { 0, 0, 0 } };

    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    @After
    public void disposeAll()
    {
        Barra_2.disposeAllInstances();
    }

    /**
     * Compares row by row with a 1e-12 tolerance, since Octave's sums such as 1-0.4 need not come
     * out exact.
     */
    private static void assertOutline(Object[] outputs)
    {
        for (int i = 0; i < XB.length; i++) {
            assertArrayEquals(XB[i], ((double[][]) outputs[0])[i], 1e-12);
            assertArrayEquals(YB[i], ((double[][]) outputs[1])[i], 1e-12);
        }
    }

    /**
     * The inputs are passed on as one Object[], so any count of inputs can be tried, including too
     * many.
     */
    private static void assertFails(String message, Barra_2 barra, int nargout, Object... rhs)
    {
        try {
            barra.barra(nargout, rhs);
            fail("no MWException");
        } catch (MWException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    @Test
    public void defaultComponentGivesTheOutline() throws MWException
    {
        assertOutline(new Barra_2().barra(2, X, Y));
    }

    @Test
    public void listAndArrayFormsFillLhs() throws MWException
    {
        Barra_2 barra = new Barra_2();
        // Arrays.asList gives a fixed-size list whose set still works, so barra can fill both
        // slots in place.
        List<Object> lhs = Arrays.asList(new Object[2]);
        barra.barra(lhs, Arrays.asList(X, Y));
        assertOutline(lhs.toArray());
        Object[] outputs = new Object[2];
        barra.barra(outputs, new Object[] { X, Y });
        assertOutline(outputs);
    }

    @Test
    public void pathComponentRunsBarraFromThatFolder() throws Exception
    {
        File folder = fFolder.newFolder();
        try (InputStream in = Barra_2.class.getResourceAsStream("barra.m")) {
            Files.copy(in, new File(folder, "barra.m").toPath());
        }
        assertOutline(new Barra_2(folder.getPath()).barra(2, X, Y));
        // An empty folder has no barra.m, so opening it fails and the MWException names the
        // missing file.
        assertFails("barra.m", new Barra_2(fFolder.newFolder().getPath()), 2, X, Y);
    }

    @Test
    public void optionsWithoutSourceUseDefaultSourceAndOwnLocation() throws Exception
    {
        File folder = fFolder.newFolder();
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(folder.getPath()));
        assertOutline(new Barra_2(options).barra(2, X, Y));
        // The component works on its own copy of the options, so the default source it fills in
        // never reaches the caller's object.
        assertNull(options.getCtfSource());
        // Only the one folder named by the component id is created under the extract location.
        assertEquals(1, folder.list().length);
    }

    @Test
    public void mainPrintsAns()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Barra_2.main(new String[] { "1 2 3", "4 5 6" });
        } finally {
            System.setOut(out);
        }
        String text = printed.toString();
        assertTrue(text, text.contains("ans ="));
        assertTrue(text, text.contains("1.4000   2.4000   3.4000"));
    }

    @Test
    public void callsAfterDisposeThrow() throws MWException
    {
        // This instance is disposed twice, once here and again by disposeAllInstances, and must
        // still refuse calls.
        Barra_2 disposed = new Barra_2();
        disposed.dispose();
        Barra_2 first = new Barra_2();
        Barra_2 second = new Barra_2();
        Barra_2.disposeAllInstances();
        for (Barra_2 barra : new Barra_2[] { disposed, first, second }) {
            assertFails("disposed", barra, 2, X, Y);
        }
    }

    @Test
    public void errorsComeBackAsMWException() throws MWException
    {
        Barra_2 barra = new Barra_2();
        assertFails("too many inputs", barra, 2, X, Y, X);
        assertFails("too many outputs", barra, 3, X, Y);
        assertFails("dimensions mismatch", barra, 2, X, new double[] { 4, 5 });
    }

    @Test
    public void remoteCallReachesBarra() throws Exception
    {
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        final Barra_2 barra = new Barra_2();
        BarraRemote server = (BarraRemote) Proxy.newProxyInstance(
            BarraRemote.class.getClassLoader(), new Class<?>[] { BarraRemote.class },
            (proxy, method, rhs) -> {
                try {
                    return Barra_2.class.getMethod(method.getName(), method.getParameterTypes())
                        .invoke(barra, rhs);
                } catch (InvocationTargetException e) {
                    // Unwrapping keeps the "disposed" message of the MWException, which the catch
                    // below looks for.
                    throw new RemoteException(e.getCause().getMessage(), e.getCause());
                }
            });
        BarraRemote remote = (BarraRemote) UnicastRemoteObject.exportObject(server, 0);
        try {
            assertOutline(remote.barra(2, X, Y));
            remote.dispose();
            // The dispose above reached the shared Barra_2, so this call must fail; reaching the
            // next line means it did not.
            remote.barra(2, X, Y);
            fail("no RemoteException");
        } catch (RemoteException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("disposed"));
        } finally {
            UnicastRemoteObject.unexportObject(server, true);
        }
    }
}
