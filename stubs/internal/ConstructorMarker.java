// Stand-in for the runtime's marker type that tells a synthetic constructor apart.
package internal;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
