/*
 * Lists the panel-file format versions that are recognised as major/minor pairs, with UNKNOWN (-1,
 * -1) as the fallback for any other pair.
 */
package fr.torrolix.izneo.player.model.easycomics;

public enum EasyComicsVersion {

    UNKNOWN(-1, -1),
    V1_2(1, 2),
    V1_3(1, 3);

    private final int majorVersion;
    private final int minorVersion;

    EasyComicsVersion(int majorVersion, int minorVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    /**
     * Does a linear scan over all constants. An unmatched pair such as (2, 0) gives UNKNOWN.
     */
    public static EasyComicsVersion fromVersionNumber(int majorVersion, int minorVersion) {
        for (EasyComicsVersion version : EasyComicsVersion.values()) {
            if (version.majorVersion == majorVersion && version.minorVersion == minorVersion) return version;
        }

        return UNKNOWN;
    }

    @Override
    public String toString() {
        // Formats V1_3 as "v1.3" and UNKNOWN as "v-1.-1".
        return "v" + majorVersion + "." + minorVersion;
    }
}
