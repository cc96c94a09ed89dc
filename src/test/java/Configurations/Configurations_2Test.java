/*
 * Checks that createConfigurations hands back one shared object, that it holds a value read from
 * the configuration file, and that a property added at run time can be read, then removed once.
 */
package Configurations;

import static org.junit.Assert.*;

import org.junit.Test;

public class Configurations_2Test {

	@Test
	public void readsTheFileAndChangesAtRunTime() {
		Configurations_2 c = Configurations_2.createConfigurations();
		assertSame(c, Configurations_2.createConfigurations());
		assertEquals("/usr/share/wordnet", c.getPropertyWithKey(Configurations_2.WORDNET_DIC_PATH));
		assertTrue(c.addProperty("testKey", "testValue"));
		assertEquals("testValue", c.getPropertyWithKey("testKey"));
		assertTrue(c.removeProperty("testKey"));
		assertNull(c.getPropertyWithKey("testKey"));
		assertFalse(c.removeProperty("testKey"));
	}
}
