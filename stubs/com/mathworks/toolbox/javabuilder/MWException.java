/* Stand-in for the MATLAB Runtime's Java API; the work goes to GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder;

/**
 * A failure of a component or of the runtime, with its message.
 */
public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }
}
