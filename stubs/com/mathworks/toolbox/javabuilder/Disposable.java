/* Stand-in for the MATLAB Runtime's Java API; the work goes to GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder;

/**
 * Something that holds a runtime until it is disposed.
 */
public interface Disposable
{
    void dispose();
}
