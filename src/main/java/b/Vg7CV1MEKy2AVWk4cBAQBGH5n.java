package b;

import java.io.Serializable;

public final class Vg7CV1MEKy2AVWk4cBAQBGH5n implements Serializable {
    public int AnvuhRbtrTDRHp;

    @Override
    public String toString() {
        // Prints only the decimal value of the single int field.
        return String.valueOf(this.AnvuhRbtrTDRHp);
    }
}
