/*
 * Map key that pairs an object compared by reference identity with a tag compared by value,
 * hashing both. The tag is dereferenced, so a null tag makes equals and hashCode throw
 * NullPointerException.
 */
package app.tasks;

public final class IdentityKey {
	public final Object identity;
	public final String tag;

	public IdentityKey(Object identity, String tag) {
		this.identity = identity;
		this.tag = tag;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof IdentityKey)) return false;
		IdentityKey k = (IdentityKey) o;
		return identity == k.identity && tag.equals(k.tag);
	}

	@Override
	public final int hashCode() {
		return 31 * System.identityHashCode(identity) + tag.hashCode();
	}
}
