package model;

/** Map types, in the order the settings log them. */
public enum MapType {
    /**
     * Keep this order; the settings log the types in it.
     */
    Normal, Satellite, Terrain, Hybrid
}
