/* Stand-in for the MATLAB Runtime's Java API; the work goes to GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where a component's deployed files (its M-files) are read from.
 */
public interface MWCtfSource
{
    InputStream open(String fileName) throws IOException;
}
