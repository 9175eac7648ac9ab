import graf.Graf;
import graf.GrafSamling;
import graf.Punkt;

/**
 * Et kort eksempel: en graf av y = x² i sitt eget vindu, og to grafer i samme vindu.
 * Lukkes et av vinduene, avsluttes programmet.
 */
public class Eksempel {

  public static void main(String[] args) {
    Punkt[] parabel = new Punkt[11];
    for (int x = -5; x <= 5; x++) {
      parabel[x + 5] = new Punkt(x, x * x);
    }
    Graf graf = new Graf(parabel);
    graf.settFarge(Graf.RED);
    graf.settPunktRadius(4);
    graf.settTegnLinje(true);
    graf.settRutenett(true);
    graf.visVindu();

    Graf linje = new Graf(new Punkt[] {new Punkt(0, 0), new Punkt(5, 10), new Punkt(10, 20)});
    Graf kurve = new Graf(new Punkt[] {new Punkt(0, 20), new Punkt(5, 15), new Punkt(10, 0)});
    kurve.settFarge(Graf.BLUE);
    kurve.settTegnLinje(true);
    GrafSamling samling = new GrafSamling();
    samling.leggTilGraf(linje);
    samling.leggTilGraf(kurve);
    samling.visVindu();
  }
}
