/*
 * Checks Event's value semantics: equals and hashCode depend on colour and time together, null is
 * never equal, and toString prints color, timeInMillis and data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class EventTest {
	/** Events of the same colour and time are equal, hash alike and print their fields. */
	@Test
	public void equalityHashAndPrint() {
		Event a = new Event(3, 1700000000000L);
		assertEquals(a, new Event(3, 1700000000000L));
		assertEquals(a.hashCode(), new Event(3, 1700000000000L).hashCode());
		assertNotEquals(a, new Event(4, 1700000000000L));
		assertNotEquals(a, new Event(3, 1700000000001L));
		assertNotEquals(a, null);
		// data that was never set prints as null.
		assertEquals("Event{color=3, timeInMillis=1700000000000, data=null}", a.toString());
	}
}
