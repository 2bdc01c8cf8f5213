/* Stand-in for the MATLAB Runtime's Java API; the work goes to GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A component's files as resources beside the given class.
 */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> componentClass)
    {
        fClass = componentClass;
    }

    public InputStream open(String fileName) throws IOException
    {
        InputStream in = fClass.getResourceAsStream(fileName);
        if (in == null) {
            throw new FileNotFoundException(fileName + " is not a resource beside " + fClass.getName());
        }
        return in;
    }
}
