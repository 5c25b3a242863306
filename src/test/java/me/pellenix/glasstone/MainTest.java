/*
 * Runs the plugin end to end on the stub server: each test feeds command lines through standard
 * input, captures standard output, and checks for one exact run of block-change and message lines.
 * The @Before step deletes pinfo.yml so each test starts without saved records. The restart test
 * runs the server twice and depends on what the first run leaves on disk.
 */
package me.pellenix.glasstone;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	
	/**
	 * Refusal for a player who is not op, followed by the stub's "/" echo when onCommand returns
	 * false; callers append the label.
	 */
	static final String REFUSED = "[Player] <GlasStone> You don't have permissions for this command.\n[Player] /";
	
	@Before
	public void clean(){
		new File("plugins/GlasStone/pinfo.yml").delete();
	}
	
	static String run(String... lines) throws Exception{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true));
		Server.main(null);
		return out.toString();
	}
	
	@Test
	public void placingGlowstoneRecordsIt() throws Exception{
		// After a tick at time 0 only 1,1,1 turns to glass, because neither the cancelled
		// placement nor the glass placement is recorded.
		assertTrue(run("place 1 1 1", "place 3 3 3 GLOWSTONE cancelled", "place 2 2 2 GLASS", "tick 200").contains("world 2,2,2 is GLASS\nworld 1,1,1 is GLASS\n[CONSOLE]"));
	}
	
	@Test
	public void breakingEndsTheRecordAsGlowstoneOrGlass() throws Exception{
		String out = run("place 1 1 1", "place 2 2 2", "tick 200", "break 1 1 1", "place 3 3 3", "break 3 3 3", "tick 200");
		// Only 2,2,2 switches on the second tick, so both broken blocks are dropped from the
		// records.
		assertTrue(out.contains("world 3,3,3 is AIR\nworld 2,2,2 is GLASS\n[CONSOLE]"));
	}
	
	@Test
	public void timerSwitchesEachWorldByDayAndNight() throws Exception{
		// Times 12299 and 23851 give glass, while 12300 and 23850 give glowstone, for the blocks
		// in both worlds.
		String out = run("place 1 1 1", "tp nether", "place 2 2 2", "time 12299", "tick 200", "time 12300", "tick 200", "time 23850", "tick 200", "time 23851", "tick 200");
		String expected = "";
		for (String type : new String[]{"GLASS", "GLOWSTONE", "GLOWSTONE", "GLASS"}){
			expected += "world 1,1,1 is " + type + "\nnether 2,2,2 is " + type + "\n";
		}
		assertTrue(out.contains(expected));
	}
	
	@Test
	public void dgTogglesTheGlobalSwitch() throws Exception{
		String out = run("place 1 1 1", "dg", "tick 200", "/dg", "dg", "tick 200");
		assertTrue(out.contains("disabled (Global)\n" + REFUSED + "dg\n[CONSOLE] <GlasStone> The plugin is enabled (Global)\nworld 1,1,1 is GLASS\n"));
	}
	
	@Test
	public void dgpgTogglesThePlayersWorld() throws Exception{
		String out = run("place 1 1 1", "tp nether", "place 2 2 2", "dgpg", "/dgpg", "op", "/dgpg", "tick 200");
		// Console dgpg is refused as not a player, and the player's dgpg is refused until op;
		// after that it disables only nether.
		assertTrue(out.contains("not a player.\n[CONSOLE] /dgpg\n" + REFUSED + "dgpg\n[Player] <GlasStone> The plugin is disabled (nether)\nworld 1,1,1 is GLASS\n[CONSOLE]"));
	}
	
	@Test
	public void recordsAndSwitchesOutliveARestart() throws Exception{
		run("place 1 1 1", "tp nether", "place 2 2 2", "op", "/dgpg", "dg");
		assertTrue(run("tp nether", "dg", "tick 200").contains("enabled (Global)\nworld 1,1,1 is GLASS\n[CONSOLE]"));
	}
}
