/* Stand-in for the MATLAB Runtime's Java API; the work goes to GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A component's files in the given folder.
 */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fPath;

    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    public InputStream open(String fileName) throws IOException
    {
        return new FileInputStream(new File(fPath, fileName));
    }
}
