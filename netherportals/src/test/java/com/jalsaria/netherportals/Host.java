package com.jalsaria.netherportals;

import com.jalsaria.netherportals.components.IPortalComponent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

/** Runs typed commands on the host that the start command runs, and returns what they printed. */
class Host {
    private final Main main;

    Host(Path world, boolean online) throws Exception {
        main = new Main(world, online);
    }

    /** Commands split by ";". */
    String run(String script) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            for (String command : script.split(";")) main.command(command);
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    /** The component of the client's player. */
    static IPortalComponent client() {
        return ComponentReg.TYPE.get(class_310.getInstance().field_1724);
    }

    /** The list of the server player the client plays as. */
    static PortalListv2 server() {
        return ComponentReg.TYPE.get(class_310.getInstance().connection).getPortalList();
    }
}
