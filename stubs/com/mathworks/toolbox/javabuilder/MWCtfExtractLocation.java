/* Stand-in for the MATLAB Runtime's Java API; the work goes to GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * The folder a component's files are copied to before they run.
 */
public class MWCtfExtractLocation
{
    /** A cache folder under the temp dir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(
        new File(System.getProperty("java.io.tmpdir"), "javabuilder-cache").getPath());

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    public String getPath()
    {
        return fPath;
    }
}
