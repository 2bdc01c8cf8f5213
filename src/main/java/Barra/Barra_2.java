package Barra;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Barra_2 class wraps the MATLAB barra function.
 * After calling the constructor for this class, you can call the barra
 * method as many times as needed.
 * <p>
 * When you are done using this instance, you can terminate access to
 * MATLAB by calling dispose.
 */


public class Barra_2 extends MWComponentInstance<Barra_2>
{
    /**
     * Set of all Disposable instances for all instances of all
     * Barra_2 classes, including any subclasses. Used to
     * implement disposeAllInstances.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /** Component's MATLAB function signatures */
    private static final MWFunctionSignature sBarraSignature =
        new MWFunctionSignature(/* max outputs = */ 2,
                                /* has varargout = */ false,
                                /* function name = */ "barra",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);


    /* Constructor (private) */

    /**
     * Constructor (private)
     * <br>
     * Constructs a new instance of the Barra_2 class.
     * @param mcr MATLAB Component Runtime instance
     * associated with the deployed component.
     */
    private Barra_2(MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(Barra_2.class) {
            // Registration happens only after super(mcr) returns, so a failed construction never
            // leaves an entry in sInstances.
            sInstances.add(this);
        }
    }



    /* Constructor (public) */

    /**
     * Constructor
     * <p>
     * Constructs a new instance of the Barra_2 class. This
     * instance is initialized by using default MCR options for a deployed
     * MATLAB component loaded through the class loader of
     * <code>BarraMCRFactory</code>.
     * @throws MWException if the component cannot be constructed.
     */
    public Barra_2() throws MWException
    {
        this(BarraMCRFactory.newInstance());
    }


    /* Helper method to translate a String path into
       a component options object for the deployed
       MATLAB component indicated by the path. */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path is used both as the extract location and as the directory the CTF archive
        // is read from.
        return new MWComponentOptions(
            new MWCtfExtractLocation(path),
            new MWCtfDirectorySource(path));
    }


    /* Constructor (public) */

    /**
     * Constructor
     * <p>
     * Constructs a new instance of the Barra_2 class. This
     * instance is initialized by using default options for extracting the
     * required MATLAB component files into the directory specified by
     * <code>path</code>, and for loading the deployed MATLAB component from
     * the directory specified by <code>path</code>.
     * @param path String path indicating the location of the
     * Barra CTF archive.
     * @throws MWException if the component cannot be constructed.
     */
    public Barra_2(String path) throws MWException
    {
        this(BarraMCRFactory.newInstance(getPathToComponentOptions(path)));
    }



    /* Constructor (public) */

    /**
     * Constructor
     * <p>
     * Constructs a new instance of the Barra_2 class. This
     * instance is initialized using the given options.
     * @param options Options for the Barra component.
     * @throws MWException if the component cannot be constructed.
     */
    public Barra_2(MWComponentOptions options) throws MWException
    {
        this(BarraMCRFactory.newInstance(options));
    }

    
    @Override
    public void dispose()
    {
        try {
            // The finally block removes this instance from sInstances even if super.dispose()
            // throws, so a failed disposal is still not retried by disposeAllInstances.
            super.dispose();
        } finally {
            // remove this from sInstances
            synchronized(Barra_2.class) {
                sInstances.remove(this);
            }
        }
    }

    
    public static void main (String[] args)
    {
        try {
            // A separate runtime is created just for this run and is not added to sInstances.
            MWMCR mcr = BarraMCRFactory.newInstance();
            mcr.runMain(sBarraSignature, args);
            // Skipped if runMain throws, so the runtime is only disposed after a successful run.
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /* Dispose static method */

    /**
     * Disposes every Barra_2 instance that has not yet been disposed.
     */
    public static void disposeAllInstances()
    {
        // dispose() also locks Barra_2.class on the same thread here; Java locks are reentrant, so
        // the nested lock does not block.
        synchronized(Barra_2.class) {
            // iterate over a copy, since dispose() removes from sInstances
            for (Disposable instance : sInstances.toArray(new Disposable[0])) {
                instance.dispose();
            }
            // Empties the set even if some dispose() overrides skipped removal.
            sInstances.clear();
        }
    }



    /* barra method */

    /**
     * Provides an interface to the barra MATLAB function.
     * @param lhs List in which to return outputs.<br>You
     * must provide an instantiated (not null) {@link java.util.List List}.
     * The list will be populated with values as {@link java.lang.Object Object}s that can be operated on using reflection.
     * @param rhs List containing inputs.
     * Pass an empty List if there are no inputs.<br>
     * @throws MWException An error has occurred during the function call or
     *         in conversion of the input parameters.
     */

    public void barra(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sBarraSignature);
    }



    /* barra method */

    /**
     * Provides an interface to the barra MATLAB function.
     * @param lhs Array in which to return outputs.<br>You
     * must provide an instantiated (not null) {@link java.lang.Object Object[]}.
     * The array will be populated with values as {@link java.lang.Object Object}s that can be operated on using reflection.
     * @param rhs Array containing inputs.
     * Pass an empty array if there are no inputs.<br>
     * @throws MWException An error has occurred during the function call or
     *         in conversion of the input parameters.
     */

    public void barra(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList wraps the caller's arrays, so outputs are written straight into the
        // caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sBarraSignature);
    }



    /* barra method */

    /**
     * Provides an interface to the barra MATLAB function.
     * @param nargout number of outputs to return
     * @param rhs  input arguments
     * @return Array of length nargout containing the function outputs. Outputs are returned as Objects that can be operated on using reflection.
     *
     * @throws MWException An error has occurred during the function call or
     *         in conversion of the input parameters.
     */

    public Object[] barra(int nargout, Object... rhs) throws MWException
    {
        // The output array's length sets how many outputs are requested; the signature allows at
        // most 2. A negative nargout throws NegativeArraySizeException here.
        Object[] lhs = new Object[nargout];
        // Arrays.asList wraps lhs without copying, so outputs written through the list land in the
        // array that is returned.
        fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs,
                                                                 sBarraSignature),
                    sBarraSignature);
        return lhs;
    }
}
