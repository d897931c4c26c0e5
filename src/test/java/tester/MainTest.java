/*
 * Runs the demo Main with System.out sent into a UTF-8 buffer and checks several printed figures,
 * with the result for empty input as the last line.
 */
package tester;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MainTest {

    @Test
    void printsEveryFigureUpToTheEmptyInput() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The console stream is kept and restored in finally, so later tests print normally even
        // if main throws.
        PrintStream out = System.out;
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String printed = buffer.toString(StandardCharsets.UTF_8);
        // The four values are matched as one string, so they must come on one line in this order,
        // with four decimals.
        assertTrue(printed.contains("Value: 0.0217 Value: 2.0200 Value: -1.9600 Value: -2.5758"));
        assertTrue(printed.contains("shortTremSigmaC4: 1.7773"));
        assertTrue(printed.contains("shortTremSigmaD2: 1.8148"));
        assertTrue(printed.contains("AD: 0.4623"));
        // \R matches any line break, so the last-line check holds for any line ending; trim first
        // drops the trailing one.
        String[] lines = printed.trim().split("\\R");
        assertEquals("cpkmode4: (0.0000,  0.0000)", lines[lines.length - 1].trim());
    }
}
