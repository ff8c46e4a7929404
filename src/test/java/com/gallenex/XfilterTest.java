/*
 * Runs the plugin end to end on the stub console server: each run call pipes scripted chat lines
 * to Server.main and returns all printed output for regex checks. Runs within one test share a
 * data folder, so words added in one run are filtered in the next.
 */
package com.gallenex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class XfilterTest {

    String plugins = "target/plugins/" + System.nanoTime();

    String run(String lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(out));
        Server.main(new String[] {plugins});
        return out.toString();
    }

    @Test
    void wordsAreSavedLowerCasedAndFiltered() throws Exception {
        assertTrue(run("").isEmpty() && new File(plugins, "Xfilter/filteredwords.yml").isFile());
        assertTrue(run("op a\na: /xfw add Darn\na: /xfilterword add darn\n").matches("(?s).*added \"darn\".*already.*"));
        // The regex's .c matches the red colour code, so DARN is cancelled with a red warning to
        // b, while hi is broadcast.
        assertTrue(run("b: oh DARN\nb: hi\n").matches("\\[to b] .cSorry.*\n<b> hi\n"));
    }

    @Test
    void onlyOperatorsChangeTheList() throws Exception {
        String out = run("b: /xfw add x\nop a\na: /xfw add\na: /xfw drop x\na: /xfw add x\na: /xfw remove x\na: /xfw remove x\nb: x\n");
        assertTrue(out.matches("(?s)\\[to b] .cYou don't.*(Usage.*){2}removed.*not found.*\n<b> x\n"));
    }
}
