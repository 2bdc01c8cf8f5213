package Barra;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote interface to the barra MATLAB function.
 * The methods in this interface pass the same arguments as the corresponding
 * methods of the Java class whose name begins with "barra", but require
 * passing the number of output arguments ({@code nargout})
 * as the first parameter.
 */
public interface BarraRemote extends  Poolable {
    /**
     * Invoke barra as a function.
     * @param nargout number of output arguments to return.<br>
     * You must specify <code>nargout &gt;= 0</code>.
     * @param rhs all of the input arguments
     * @return Object[]
     *        containing the output arguments;
     *        length of the output array is specified by <code>nargout</code>
     * @throws RemoteException Remote service is not available. You can try
     * calling the method again later.
     */
    Object[] barra(int nargout, Object... rhs)
        throws RemoteException;
    /** Clean up when this remote instance is no longer needed */
    void dispose() throws RemoteException;
}
