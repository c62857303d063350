package com.velvitec.smartstudy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class TsocScratch {
    @Test
    public void run() throws Exception {
        TestServer.start();
        AppDriver app = new AppDriver();
        for (String line : Files.readAllLines(Paths.get("/tmp/tsoc-cmds"))) {
            String[] w = line.trim().split(" ", 3);
            try {
                if (w[0].equals("login")) app.loginAs(w.length > 1 ? w[1] : "student@example.com", "password123");
                else if (w[0].equals("click")) app.click(line.trim().substring(6));
                else if (w[0].equals("type")) app.type(w[1], w.length > 2 ? w[2] : "");
                else if (w[0].equals("back")) app.back();
                else if (w[0].equals("show")) System.out.print("SCR " + app.describe().replace("\n", "\nSCR "));
                else app.settle();
            } catch (RuntimeException e) {
                System.out.println("SCR ! " + e);
                for (StackTraceElement at : e.getStackTrace()) if (at.getClassName().startsWith("com.velvitec.smartstudy.p") || at.getClassName().startsWith("com.velvitec.smartstudy.m")) System.out.println("SCR    at " + at);
            }
        }
    }
}
