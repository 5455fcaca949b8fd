/*
 * Mutable holder for three int values x, y and z, built either empty with all three at 0 or from
 * the three-argument constructor.
 */
package app.map;

public class IntTriple {
    private int x;
    private int y;
    private int z;

    public IntTriple() {
    }

    public int getZ() {
        return z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public IntTriple(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setZ(int z) {
        this.z = z;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
