package Barra;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class BarraMCRFactory
{
    private static final String sComponentId = "Barra_18313079DCF8D63D2630DB4A3B8CE361";
    
    private static final String sComponentName = "Barra";

    /**
     * Built once per class load and shared by every default instance; the CTF source is tied to
     * this class's ClassLoader.
     */
    private static final MWComponentOptions sDefaultComponentOptions 
        = new MWComponentOptions(
            new Object[] { 
                MWCtfExtractLocation.EXTRACT_TO_CACHE,
                new MWCtfClassLoaderSource(BarraMCRFactory.class)
            }
        );
    
    private BarraMCRFactory() 
    {
        // Never called.
    }

    /**
     * Create an instance of MWMCR using the given options. If the options
     * name no CTF source, the default CTF source is used.
     */
    public static MWMCR newInstance(MWComponentOptions aOptions)
        throws MWException
    {
        MWComponentOptions options;
        // A caller's options that already name a CTF source are passed through unchanged;
        // otherwise the default source is added.
        if (null == aOptions.getCtfSource()) {
            // The caller's options are copied before the source is set, so the object the caller
            // passed is never modified.
            options = new MWComponentOptions(aOptions);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        } else {
            options = aOptions;
        }
        return
            MWMCR.newInstance(
                options,
                BarraMCRFactory.class,
                sComponentName,
                sComponentId,
                new int[] { 9,1,0 }
            );
    }

    /**
     * Create an instance of MWMCR using a default set of options. The
     * default options extract the component files to the cache. Access
     * to the default CTF archive is restricted to the BarraMCRFactory's
     * ClassLoader.
     */
    public static MWMCR newInstance()
        throws MWException
    {
        // These defaults always carry a CTF source, so the overload above passes them through
        // without copying.
        return newInstance(sDefaultComponentOptions);
    }
}
