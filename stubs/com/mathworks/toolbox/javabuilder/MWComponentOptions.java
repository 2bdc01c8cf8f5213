/* Stand-in for the MATLAB Runtime's Java API; the work goes to GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder;

/**
 * Where a component's files come from and where they are copied to.
 */
public class MWComponentOptions
{
    private MWCtfSource fCtfSource;

    private MWCtfExtractLocation fExtractLocation;

    /**
     * Options from any of a CTF source and an extract location, in any order.
     */
    public MWComponentOptions(Object... options)
    {
        for (Object option : options) {
            if (option instanceof MWCtfSource) {
                fCtfSource = (MWCtfSource) option;
            } else {
                fExtractLocation = (MWCtfExtractLocation) option;
            }
        }
    }

    /**
     * A copy of the given options; setting either leaves the other untouched.
     */
    public MWComponentOptions(MWComponentOptions options)
    {
        fCtfSource = options.fCtfSource;
        fExtractLocation = options.fExtractLocation;
    }

    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource ctfSource)
    {
        fCtfSource = ctfSource;
    }

    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}
