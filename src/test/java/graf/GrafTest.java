/*
 * Checks how Graf stores its points and how it derives its axis range and tick step, both
 * automatically from the points and when fixed with settSkala.
 */
package graf;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/**
 * Punktene til en graf, autoskala og fast skala.
 */
class GrafTest {

  /**
   * Compares all six scale values at once with a tolerance of 1e-9, so rounding in derived steps
   * such as 0.1 does not fail the test.
   */
  private static void assertSkala(Graf graf, double xmin, double xmaks, double xskala,
      double ymin, double ymaks, double yskala) {
    double[] forventet = {xmin, xmaks, xskala, ymin, ymaks, yskala};
    double[] faktisk = {graf.hentXMin(), graf.hentXMaks(), graf.hentXSkala(),
      graf.hentYMin(), graf.hentYMaks(), graf.hentYSkala()};
    assertArrayEquals(forventet, faktisk, 1e-9);
  }

  @Test
  void nullPunkterFjernesOgTabellenKopieres() {
    Punkt a = new Punkt(1, 2);
    Punkt b = new Punkt(3, 4);
    Punkt[] tabell = {a, null, b};
    Graf graf = new Graf(tabell);
    // Changing the caller's array afterwards must not reach the graph. Null entries are dropped
    // here and by every method that adds or replaces points.
    tabell[0] = null;
    assertArrayEquals(new Punkt[] {a, b}, graf.hentPunkter());

    graf.leggTilPunkt(null);
    graf.leggTilPunkter(new Punkt[] {null, a});
    assertArrayEquals(new Punkt[] {a, b, a}, graf.hentPunkter());

    graf.settPunkter(new Punkt[] {null, b});
    assertArrayEquals(new Punkt[] {b}, graf.hentPunkter());
  }

  @Test
  void autoskalaFraPunktene() {
    assertSkala(new Graf(), 0, 10, 1, 0, 10, 1);

    Graf graf = new Graf(new Punkt[] {new Punkt(5, 5)});
    assertSkala(graf, 4, 6, 1, 4, 6, 1);

    graf.leggTilPunkt(new Punkt(30, -2));
    // Adding one point without the true flag leaves the scale as it was, while the flagged call
    // below rescales.
    assertSkala(graf, 4, 6, 1, 4, 6, 1);
    graf.leggTilPunkt(new Punkt(30, -2), true);
    // 10^2 / 10 = 10 halveres til 5, fordi 10 steg på 10 er mer enn 2 * 30.
    assertSkala(graf, 4, 30, 5, -2, 6, 1);

    // The array version rescales on its own, so y grows to 800 with a step of 100.
    graf.leggTilPunkter(new Punkt[] {new Punkt(0.5, 800)});
    assertSkala(graf, 0.5, 30, 5, -2, 800, 100);

    // Et negativt første punkt får luft på begge sider, og punkter langs x-aksen får et y-steg.
    assertSkala(new Graf(new Punkt[] {new Punkt(-5, -5), new Punkt(-4, -4)}), -6, -4, 1, -6, -4, 1);
    graf.settPunkter(new Punkt[] {new Punkt(1, 0), new Punkt(2, 0)});
    assertSkala(graf, 0.8, 2, 0.25, -1, 1, 0.1);
  }

  @Test
  void fastSkalaHoldesTilAutoskalaSlaasPaaIgjen() {
    Graf graf = new Graf(new Punkt[] {new Punkt(5, 5)});
    graf.settSkala(-1, 2, 0.5, -3, 4, 2);
    assertFalse(graf.erAutoSkala());
    graf.leggTilPunkter(new Punkt[] {new Punkt(50, 50)});
    assertSkala(graf, -1, 2, 0.5, -3, 4, 2);

    graf.settAutoSkala(true);
    // The empty array adds nothing but triggers a rescale now that autoscale is on again, so the
    // earlier fixed range is dropped.
    graf.leggTilPunkter(new Punkt[0]);
    assertSkala(graf, 4, 50, 10, 4, 50, 10);
  }
}
