/*
 * Holds one custom permission name as a constant, for code lookup.
 */
package garnovio.football.main;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "ameindier.fishstore.tt.openadsdk.permission.TT_PANGOLIN";
  }
}
