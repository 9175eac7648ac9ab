package graf;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One set of points with its own limits, tick steps, colour and point size. visVindu shows it
 * alone in its own window.
 */
public class Graf {
  
  private ArrayList<Punkt> punkter;
  private boolean tegnLinje;
  
  private GrafVindu vindu;
  
  private double xmaks = 10;
  private double ymaks = 10;
  private double xmin = 0;
  private double ymin = 0;
  
  private double xskala = 1;
  private double yskala = 1;
  
  private boolean autoskala = true;
  private boolean rutenett = false;
  
  private Color farge = BLACK;
  
  private int punktRadius = 2;

  public int hentPunktRadius() {
    return punktRadius;
  }

  public void settPunktRadius(int punktRadius) {
    // The radius is kept at least 1, so zero or a negative value becomes 1.
    if (punktRadius >= 1) {
      this.punktRadius = punktRadius;
    } else {
      this.punktRadius = 1;
    }
  }

  public Color hentFarge() {
    return farge;
  }

  public void settFarge(Color farge) {
    this.farge = farge;
  }

  public boolean erTegnLinje() {
    return tegnLinje;
  }

  public void settTegnLinje(boolean tegnLinje) {
    this.tegnLinje = tegnLinje;
  }
  
  public static final Color RED = Color.RED;
  public static final Color BLACK = Color.BLACK;
  public static final Color GREEN = Color.GREEN;
  public static final Color BLUE = Color.BLUE;
  public static final Color GRAY = Color.DARK_GRAY;
  
  /**
   * Opprett en ny graf uten punkter
   */
  public Graf() {
    punkter = new ArrayList<>();
    // With no points, the default range 0..10 is kept and both steps come out as 1.
    kalkulerSkala();
  }
  
  /**
   * Opprett en ny graf med punkter
   * @param punkter Punkt[] som skal plottes
   */
  public Graf(Punkt[] punkter) {
    settPunkter(punkter);
  }
  
  /**
   * Hent en Punkt[] med alle punktene på grafen
   * @return Et Punkt[]
   */
  public Punkt[] hentPunkter() {
    return punkter.toArray(new Punkt[0]);
  }
  
  /**
   * Sett grafens punkter til et eksisterende Punkt[]
   * @param punkter Punkt[] som skal legges til
   */
  public void settPunkter(Punkt[] punkter) {
    // A null array throws NullPointerException, and null elements are dropped. The list is a fresh
    // copy, so later edits to the array do not reach the graph.
    this.punkter = new ArrayList(Arrays.asList(punkter));
    // Slett eventuelle punkter som er null
    ArrayList<Punkt> nulls = new ArrayList();
    nulls.add(null);
    this.punkter.removeAll(nulls);
    
    kalkulerSkala();
  }
  
  /**
   * Legg til et Punkt til grafen uten å kalkulere skalaen på nytt.
   * @param punkt Punkt som skal legges til.
   */
  public void leggTilPunkt(Punkt punkt) {
    // The limits may not cover the new point until visVindu runs, since visVindu always rescales.
    leggTilPunkt(punkt, false);
  }
  
  /**
   * Legg til et Punkt til grafen.
   * Er kalkuler true, kalkuleres skalaen på nytt.
   * @param punkt Punkt som skal legges til.
   * @param kalkuler Skal skalaen rekalkuleres?
   */
  public void leggTilPunkt(Punkt punkt, boolean kalkuler) {
    if (punkt != null) punkter.add(punkt);
    if (kalkuler) kalkulerSkala();
  }
  
  /**
   * Legg til et sett punkter til grafen og kalkuler skalaen på nytt.
   * @param punkter Punkt[] som skal legges til.
   */
  public void leggTilPunkter(Punkt[] punkter) {
    this.punkter.addAll(Arrays.asList(punkter));
    // Slett eventuelle punkter som er null
    ArrayList<Punkt> nulls = new ArrayList();
    nulls.add(null);
    this.punkter.removeAll(nulls);
    
    kalkulerSkala();
  }
  
  /**
   * Vis grafen i vinduet
   */
  public void visVindu() {
    // With autoscaling on, this overwrites limits set through settXMaks and the other setters.
    // settSkala turns autoscaling off.
    kalkulerSkala();
    if (vindu == null) vindu = new GrafVindu();
    ArrayList<Graf> grafer = new ArrayList();
    grafer.add(this);
    vindu.tegnGraf(grafer);
    vindu.setVisible(true);
  }
  
  /**
   * Skjul grafen
   */
  public void skjulVindu() {
    // visVindu must run first, because vindu is null until then.
    vindu.setVisible(false);
  }
  
  /**
   * Kalkuler skalaen basert på punktene som grafen inneholder
   */
  private void kalkulerSkala() {
    if (autoskala) {
      // Sett ymin, xmin, ymaks, xmaks
      if (!(punkter == null) && !punkter.isEmpty()) {
        // The first point is padded by 20%, so a single point at x = 5 gives the range 4..6, and
        // one at x = -5 gives -6..-4.
        xmin = Math.min(punkter.get(0).hentX() * 0.8, punkter.get(0).hentX() * 1.2);
        xmaks = Math.max(punkter.get(0).hentX() * 0.8, punkter.get(0).hentX() * 1.2);
        ymaks = Math.max(punkter.get(0).hentY() * 0.8, punkter.get(0).hentY() * 1.2);
        ymin = Math.min(punkter.get(0).hentY() * 0.8, punkter.get(0).hentY() * 1.2);
      }
      for (Punkt p : punkter) {
        if (p.hentX() > xmaks) xmaks = p.hentX();
        if (p.hentY() > ymaks) ymaks = p.hentY();
        if (p.hentX() < xmin) xmin = p.hentX();
        if (p.hentY() < ymin) ymin = p.hentY();
      }
      // 20% of 0 is 0, so when every y (or x) is 0 the range is widened to -1..1. A range of zero
      // width would make the tick step 0, which hangs the painting, and the drawing scale infinite.
      if (xmin == xmaks) { xmin -= 1; xmaks += 1; }
      if (ymin == ymaks) { ymin -= 1; ymaks += 1; }

      // Sett yskala og xskala
      xskala = Math.pow(10, Math.ceil(Math.log10(Math.max(xmaks,Math.abs(xmin))))) / 10;
      yskala = Math.pow(10, Math.ceil(Math.log10(Math.max(ymaks,Math.abs(ymin))))) / 10;
      
      while (xskala * 10 > Math.max(xmaks,Math.abs(xmin)) * 2) {
        xskala /= 2;
      }
      while (yskala * 10 > Math.max(ymaks,Math.abs(ymin)) * 2) {
        yskala /= 2;
      }
    }
  }

  public void settYMaks(double y) {
    ymaks = y;
  }
  
  public double hentYMaks() {
    return ymaks;
  }
  
  public void settXMaks(double x) {
    xmaks = x;
  }
  
  public double hentXMaks() {
    return xmaks;
  }
  
  public void settYMin(double y) {
    ymin = y;
  }
  
  public double hentYMin() {
    return ymin;
  }
  
  public void settXMin(double x) {
    xmin = x;
  }
  
  public double hentXMin() {
    return xmin;
  }
  
  public void settAutoSkala(boolean auto) {
    autoskala = auto;
  }
  
  public boolean erAutoSkala() {
    return autoskala;
  }
  
  public void settYSkala(double skala) {
    yskala = skala;
  }
  
  public double hentYSkala() {
    return yskala;
  }
  
  public void settXSkala(double skala) {
    xskala = skala;
  }
  
  public double hentXSkala() {
    return xskala;
  }
  
  public void settSkala(double xmin, double xmaks, double xskala, double ymin, double ymaks, double yskala) {
    this.xmin = xmin;
    this.xmaks = xmaks;
    this.xskala = xskala;
    this.ymin = ymin;
    this.ymaks = ymaks;
    this.yskala = yskala;
    // This keeps later rescaling from overwriting these values.
    autoskala = false;
  }
  
  public boolean erRutenett() {
    return rutenett;
  }
  
  public void settRutenett(boolean rutenett) {
    this.rutenett = rutenett;
  }

}
