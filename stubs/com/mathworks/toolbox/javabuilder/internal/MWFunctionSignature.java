/* Stand-in for the MATLAB Runtime's Java API; the work goes to GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder.internal;

/**
 * A MATLAB function of a component. Only its name is kept: Octave itself refuses a call with
 * too many inputs or outputs.
 */
public class MWFunctionSignature
{
    final String fName;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin)
    {
        fName = name;
    }
}
