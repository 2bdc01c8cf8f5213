/* Stand-in for the MATLAB Runtime's Java API; the work goes to GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWCtfSource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * A runtime for one component: it copies the component's M-files from its CTF source into a
 * folder named by the component id under the extract location, and runs them there with
 * octave-cli.
 */
public class MWMCR
{
    private final MWCtfSource fCtfSource;

    private final File fDirectory;

    private boolean fDisposed;

    private MWMCR(MWCtfSource ctfSource, File directory)
    {
        fCtfSource = ctfSource;
        fDirectory = directory;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String componentName, String componentId, int[] version)
    {
        MWCtfExtractLocation location = options.getExtractLocation();
        if (location == null) {
            location = MWCtfExtractLocation.EXTRACT_TO_CACHE;
        }
        return new MWMCR(options.getCtfSource(), new File(location.getPath(), componentId));
    }

    /**
     * The inputs of a call as a List.
     */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Calls the function with lhs.size() outputs and sets them into lhs: char as String,
     * numeric or logical as double[][] (rows, then columns).
     */
    public void invoke(List<Object> lhs, List<?> rhs, MWFunctionSignature signature)
        throws MWException
    {
        StringBuilder code = new StringBuilder();
        for (int i = 1; i <= lhs.size(); i++) {
            code.append(i == 1 ? "[" : ",").append('o').append(i);
        }
        code.append(lhs.isEmpty() ? "" : "] = ").append(call(signature, rhs)).append(';');
        for (int i = 1; i <= lhs.size(); i++) {
            code.append(" o = o").append(i).append(";")
                .append(" fprintf('%d %d %d\\n', ischar(o), size(o));")
                .append(" fprintf('%.17g\\n', double(o.'));");
        }
        Scanner output = new Scanner(run(signature, code.toString()));
        for (int i = 0; i < lhs.size(); i++) {
            boolean isChar = "1".equals(output.next());
            double[][] value = new double[Integer.parseInt(output.next())][Integer.parseInt(output.next())];
            StringBuilder text = new StringBuilder();
            for (double[] row : value) {
                for (int j = 0; j < row.length; j++) {
                    row[j] = Double.parseDouble(output.next());
                    text.append((char) row[j]);
                }
            }
            lhs.set(i, isChar ? text.toString() : value);
        }
    }

    /**
     * Runs the function as a deployed program: the arguments are its char inputs, it has no
     * outputs, and what Octave displays goes to System.out.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        System.out.print(run(signature, call(signature, Arrays.asList(args))));
    }

    public void dispose()
    {
        fDisposed = true;
    }

    /* The call of the function on its inputs, as Octave literals. */
    private static String call(MWFunctionSignature signature, List<?> rhs)
    {
        StringBuilder code = new StringBuilder(signature.fName).append('(');
        for (int i = 0; i < rhs.size(); i++) {
            code.append(i == 0 ? "" : ",").append(literal(rhs.get(i)));
        }
        return code.append(')').toString();
    }

    /* A String as char, a Java array (nested too) as a row vector or matrix, anything else as itself. */
    private static String literal(Object value)
    {
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value == null || !value.getClass().isArray()) {
            return String.valueOf(value);
        }
        StringBuilder text = new StringBuilder("[");
        for (int i = 0; i < Array.getLength(value); i++) {
            Object element = Array.get(value, i);
            boolean isRow = element != null && element.getClass().isArray();
            text.append(i == 0 ? "" : isRow ? ";" : ",").append(literal(element));
        }
        return text.append(']').toString();
    }

    /* Copies the function's M-file into the folder and runs the code there; gives what it printed. */
    private String run(MWFunctionSignature signature, String code) throws MWException
    {
        if (fDisposed) {
            throw new MWException("This runtime has been disposed");
        }
        String fileName = signature.fName + ".m";
        try {
            fDirectory.mkdirs();
            try (InputStream in = fCtfSource.open(fileName)) {
                Files.copy(in, new File(fDirectory, fileName).toPath(),
                           StandardCopyOption.REPLACE_EXISTING);
            }
            File output = File.createTempFile("octave", ".out");
            File errors = File.createTempFile("octave", ".err");
            try {
                int status = new ProcessBuilder("octave-cli", "--norc", "--quiet", "--no-history",
                                                "--eval", code)
                    .directory(fDirectory).redirectOutput(output).redirectError(errors)
                    .start().waitFor();
                String text = new String(Files.readAllBytes((status == 0 ? output : errors).toPath()),
                                         "UTF-8");
                if (status != 0) {
                    throw new MWException(text.trim());
                }
                return text;
            } finally {
                output.delete();
                errors.delete();
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.getMessage());
        }
    }
}
