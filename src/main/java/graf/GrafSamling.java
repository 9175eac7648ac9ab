package graf;

import java.util.ArrayList;

/**
 * Shows several graphs in one window, on the axes of the first graph added.
 */
public class GrafSamling {
  private ArrayList<Graf> grafliste = new ArrayList();
  private GrafVindu vindu;
 
  /**
   * Vis grafen i vinduet
   */
  public void visVindu() {
    if (vindu == null) vindu = new GrafVindu();
    // Needs at least one graph. Graphs added later appear only after the next call.
    vindu.tegnGraf(grafliste);
    vindu.setVisible(true);
  }
  
  /**
   * Skjul grafen
   */
  public void skjulVindu() {
    vindu.setVisible(false);
  }
  
  /**
   * Legg til en graf i samlingen
   * @param graf Graf som skal legges til
   */
  public void leggTilGraf(Graf graf) {
    grafliste.add(graf);
  }
}
