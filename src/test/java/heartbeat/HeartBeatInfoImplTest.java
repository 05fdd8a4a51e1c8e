/*
 * Checks that HeartBeatInfoImpl builds its user agent from name/version pairs joined by single
 * spaces: first the LibraryVersions taken from the component container, then those registered with
 * VersionSource.
 */
package heartbeat;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import components.ComponentContainer;

public class HeartBeatInfoImplTest {

	@Test
	public void componentFactoryJoinsRegisteredAndSourceVersions() {
		Set<LibraryVersion> registered = new LinkedHashSet<>(List.of(
				new LibraryVersion("a", "1.0"), new LibraryVersion("b", "2")));
		// The stub container answers only setOf and checks that the LibraryVersion set is what is
		// asked for; the LinkedHashSet keeps a before b.
		ComponentContainer container = new ComponentContainer() {
			@Override
			@SuppressWarnings("unchecked")
			public <T> Set<T> setOf(Class<T> anInterface) {
				assertEquals(LibraryVersion.class, anInterface);
				return (Set<T>) registered;
			}
		};
		// Registered with the shared VersionSource, so "c/3" comes after the container's versions.
		VersionSource.getInstance().register(new LibraryVersion("c", "3"));
		HeartBeatInfo info = HeartBeatInfoImpl.getComponent().getFactory().apply(container);
		assertEquals("a/1.0 b/2 c/3", info.getUserAgent());
	}

	@Test
	public void userAgentWithoutSourceVersionsHasNoTrailingSpace() {
		// A new VersionSource holds nothing, so the string must end right after "a/1.0".
		HeartBeatInfo info = new HeartBeatInfoImpl(Set.of(new LibraryVersion("a", "1.0")), new VersionSource());
		assertEquals("a/1.0", info.getUserAgent());
	}
}
