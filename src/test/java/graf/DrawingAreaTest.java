/*
 * Paints graphs through DrawingArea onto an off-screen image, then checks single pixels and the
 * recorded label strings. Each test builds Graf objects and passes them to tegn. It then reads
 * colours at pixels computed from the fixed 450 x 350 mapping. tegn also refills the shared
 * tekster list with every string drawn during that paint.
 */
package graf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.DebugGraphics;
import org.junit.jupiter.api.Test;

/**
 * Det DrawingArea maler, lest fra pikslene. Flaten er 450 x 350, så med skalaen 0..10 blir x
 * pikselen x * 40 + 25 og y pikselen 325 - y * 30.
 */
class DrawingAreaTest {

  private static final int HVIT = Color.WHITE.getRGB();
  private static final int GRAA = Color.GRAY.getRGB();

  /**
   * Filled by tegn. Only the labels of the latest paint remain, because tegn clears the list
   * before painting.
   */
  private final List<String> tekster = new ArrayList<>();

  private BufferedImage tegn(Graf... grafer) {
    DrawingArea flate = new DrawingArea();
    flate.setSize(450, 350);
    flate.setBackground(Color.WHITE);
    flate.tegnGraf(new ArrayList<>(Arrays.asList(grafer)));
    BufferedImage bilde = new BufferedImage(450, 350, BufferedImage.TYPE_INT_RGB);
    tekster.clear();
    // DebugGraphics wraps the image's Graphics, so drawString can be overridden to record each
    // label while still drawing it.
    flate.paint(new DebugGraphics(bilde.createGraphics()) {
      @Override
      public void drawString(String tekst, int x, int y) {
        tekster.add(tekst);
        super.drawString(tekst, x, y);
      }
    });
    return bilde;
  }

  @Test
  void flyttetPunktFlyttesITegningenOgAksenBlir() {
    Punkt p = new Punkt(1, 1);
    Graf graf = new Graf(new Punkt[] {new Punkt(0f, 0f), new Punkt(10.0, 10.0), p});
    // p is moved three times after the graph already holds it. The drawing must show its last
    // position (5,5) at pixel (225,175), while its first position (1,1) at (65,295) stays white.
    p.settPunkt(4.0, 4.0);
    p.settX(5);
    p.settY(5f);

    BufferedImage bilde = tegn(graf);
    assertEquals(10, graf.hentXMaks());
    assertEquals(10, graf.hentYMaks());
    assertEquals(Color.BLACK.getRGB(), bilde.getRGB(225, 175));
    assertEquals(HVIT, bilde.getRGB(65, 295));
  }

  @Test
  void akserMerkerTallOgPunkter() {
    Graf graf = new Graf(new Punkt[] {new Punkt(2, 2), new Punkt(6, 2)});
    graf.settSkala(0, 10, 1, 0, 10, 1);
    BufferedImage bilde = tegn(graf);

    // With scale 0..10, pixel (45,325) lies on y = 0 halfway between x = 0 and x = 1, and (25,200)
    // lies on x = 0 near y = 4.2.
    assertEquals(GRAA, bilde.getRGB(45, 325), "x-aksen");
    assertEquals(GRAA, bilde.getRGB(422, 322), "pilhodet på x-aksen");
    assertEquals(GRAA, bilde.getRGB(25, 200), "y-aksen");
    assertEquals(GRAA, bilde.getRGB(22, 28), "pilhodet på y-aksen");
    assertEquals(GRAA, bilde.getRGB(65, 318), "merket ved x = 1");
    assertEquals(HVIT, bilde.getRGB(65, 100), "intet rutenett");
    assertEquals(Color.BLACK.getRGB(), bilde.getRGB(105, 265), "punktet (2,2)");
    // (185,265) is x = 4, y = 2, midway between the two points, so it stays white while no line is
    // drawn.
    assertEquals(HVIT, bilde.getRGB(185, 265), "ingen linje");
    assertTrue(tekster.containsAll(List.of("1.0", "10.0")));

    // 0.1 lagt sammen tre ganger er 0.30000000000000004, som vises som 0.3.
    graf.settSkala(0, 1, 0.1, 0, 10, 1);
    tegn(graf);
    assertTrue(tekster.contains("0.3"));
    // Every label on the 0..1 scale must fit in four characters, so sums like the one above have
    // to be shown rounded.
    assertTrue(tekster.stream().allMatch(tekst -> tekst.length() <= 4), tekster.toString());
  }

  @Test
  void fargeRadiusLinjeOgRutenettSesIPikslene() {
    Graf blaa = new Graf(new Punkt[] {new Punkt(2, 2), new Punkt(6, 2)});
    blaa.settSkala(0, 10, 1, 0, 10, 1);
    blaa.settFarge(Graf.BLUE);
    blaa.settPunktRadius(4);
    blaa.settTegnLinje(true);
    blaa.settRutenett(true);
    Graf groenn = new Graf(new Punkt[] {new Punkt(8, 8)});
    groenn.settFarge(Graf.GREEN);
    groenn.settPunktRadius(0);
    BufferedImage bilde = tegn(blaa, groenn);

    // Pixel 108 is three pixels right of the centre 105 of (2,2), so it is coloured only because
    // the radius is 4.
    assertEquals(Color.BLUE.getRGB(), bilde.getRGB(108, 265), "radius 4");
    assertEquals(Color.BLUE.getRGB(), bilde.getRGB(185, 265), "linja");
    assertEquals(new Color(235, 235, 235).getRGB(), bilde.getRGB(65, 100), "rutenettet");
    // (8,8) maps to (345,85). A radius of 0 still colours the centre pixel.
    assertEquals(Color.GREEN.getRGB(), bilde.getRGB(345, 85), "radius 0 blir 1");
  }
}
