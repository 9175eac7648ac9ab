/*
 * Opens real Swing windows for Graf and GrafSamling and checks what they show and where they are
 * placed. The private vindu field is read by reflection, and its drawing area is painted into an
 * image for pixel checks. One test instead polls a screen capture through Robot. On the 800 x 600
 * area with scale 0..10, (2,2) lands at (175,465) and (8,8) at (625,135), which is x * 75 + 25 and
 * 575 - y * 55.
 */
package graf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import javax.swing.JComponent;
import javax.swing.WindowConstants;
import org.junit.jupiter.api.Test;

/**
 * Vinduene til Graf og GrafSamling. Kjøres under en skjerm (xvfb-run). Ingen test lukker et
 * vindu, for EXIT_ON_CLOSE ville avslutte testene; vinduene skjules.
 */
class GrafVinduTest {

  /**
   * Reads the private field named vindu, so it works for both Graf and GrafSamling as long as each
   * keeps its window under that name.
   */
  private static GrafVindu vinduTil(Object eier) throws ReflectiveOperationException {
    Field felt = eier.getClass().getDeclaredField("vindu");
    felt.setAccessible(true);
    return (GrafVindu) felt.get(eier);
  }

  /** Maler vinduets flate (800 x 600) inn i et bilde. */
  private static BufferedImage mal(GrafVindu vindu) {
    // Takes the content pane's first child as the drawing area and paints it at its current size.
    JComponent flate = (JComponent) vindu.getContentPane().getComponent(0);
    BufferedImage bilde = new BufferedImage(flate.getWidth(), flate.getHeight(),
        BufferedImage.TYPE_INT_RGB);
    flate.paint(bilde.getGraphics());
    return bilde;
  }

  /** Ser etter fargen på hele skjermen, der bare testens eget vindu vises. */
  private static boolean paaSkjermen(Robot robot, Color farge) {
    Rectangle skjerm = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
    BufferedImage bilde = robot.createScreenCapture(skjerm);
    for (int x = 0; x < bilde.getWidth(); x++) {
      for (int y = 0; y < bilde.getHeight(); y++) {
        if (bilde.getRGB(x, y) == farge.getRGB()) return true;
      }
    }
    return false;
  }

  @Test
  void grafVisesIEgetVindu() throws Exception {
    Graf graf = new Graf(new Punkt[] {new Punkt(2, 2)});
    graf.settSkala(0, 10, 1, 0, 10, 1);
    graf.leggTilPunkt(new Punkt(20, 20));
    graf.visVindu();
    // The fixed scale set earlier must survive both the later point (20,20) and opening the
    // window.
    assertEquals(10, graf.hentXMaks(), "visVindu holder den faste skalaen");

    GrafVindu vindu = vinduTil(graf);
    assertTrue(vindu.isShowing());
    assertEquals(Color.BLACK.getRGB(), mal(vindu).getRGB(175, 465));
    graf.skjulVindu();
    assertFalse(vindu.isVisible());
  }

  @Test
  void samlingTegnesPaaForsteGrafsSkala() throws Exception {
    Graf forste = new Graf(new Punkt[] {new Punkt(2, 2)});
    forste.settSkala(0, 10, 1, 0, 10, 1);
    Graf blaa = new Graf(new Punkt[] {new Punkt(8, 8)});
    blaa.settFarge(Graf.BLUE);
    blaa.settRutenett(true);
    GrafSamling samling = new GrafSamling();
    samling.leggTilGraf(forste);
    samling.leggTilGraf(blaa);
    samling.visVindu();

    GrafVindu vindu = vinduTil(samling);
    BufferedImage bilde = mal(vindu);
    assertEquals(Color.BLACK.getRGB(), bilde.getRGB(175, 465));
    assertEquals(Color.BLUE.getRGB(), bilde.getRGB(625, 135));
    // (8,8) from the second graph is placed on the first graph's 0..10 scale. (100,100) stays
    // white because only the first graph's grid setting is used.
    assertEquals(Color.WHITE.getRGB(), bilde.getRGB(100, 100), "bare første grafs rutenett");
    samling.skjulVindu();
    assertFalse(vindu.isVisible());
  }

  @Test
  void nyttVisVinduTegnerVinduetPaaNytt() throws Exception {
    // Punktene ligger øverst til venstre, så de er på skjermen uansett hvor vinduet havner.
    Graf rod = new Graf(new Punkt[] {new Punkt(1, 9)});
    rod.settSkala(0, 10, 1, 0, 10, 1);
    rod.settFarge(Graf.RED);
    rod.settPunktRadius(6);
    GrafSamling samling = new GrafSamling();
    samling.leggTilGraf(rod);
    samling.visVindu();
    Robot robot = new Robot();
    // The window appears asynchronously, so the capture is retried up to 100 times, 100 ms apart,
    // before the final check.
    for (int i = 0; i < 100 && !paaSkjermen(robot, Color.RED); i++) {
      robot.delay(100);
    }
    assertTrue(paaSkjermen(robot, Color.RED));

    Graf blaa = new Graf(new Punkt[] {new Punkt(2, 8)});
    blaa.settFarge(Graf.BLUE);
    blaa.settPunktRadius(6);
    samling.leggTilGraf(blaa);
    // Calling visVindu again on the same collection must redraw the open window with the added
    // blue graph.
    samling.visVindu();
    robot.waitForIdle();
    robot.delay(500);
    assertTrue(paaSkjermen(robot, Color.BLUE));
    samling.skjulVindu();
  }

  @Test
  void deFireForsteVinduenePlasseresIRuter() throws Exception {
    Field teller = GrafVindu.class.getDeclaredField("antall_vinduer");
    teller.setAccessible(true);
    // The static window counter is reset, so the first window made here takes the first slot no
    // matter which windows earlier tests opened.
    teller.setInt(null, 0);
    Point[] ruter = {new Point(10, 10), new Point(820, 10), new Point(10, 620), new Point(820, 620)};
    for (int i = 0; i < 6; i++) {
      // Plassen leses der vinduet ber om den: under X11 uten vindusbehandler kan en sen
      // melding om vinduets første plass (0,0) overskrive den som getLocation gir.
      Point plass = new Point(-1, -1);
      GrafVindu vindu = new GrafVindu() {
        @Override
        public void setLocation(int x, int y) {
          plass.setLocation(x, y);
          super.setLocation(x, y);
        }
      };
      // The check runs right after construction, so the test expects the constructor itself to
      // call setLocation. The first four windows go to a 2 x 2 grid with 810-pixel spacing, and
      // later ones only need a position inside 0..800 by 0..600.
      if (i < 4) {
        assertEquals(ruter[i], plass);
      } else {
        assertTrue(plass.x >= 0 && plass.x < 800 && plass.y >= 0 && plass.y < 600, plass.toString());
      }
      assertEquals(WindowConstants.EXIT_ON_CLOSE, vindu.getDefaultCloseOperation());
      vindu.dispose();
    }
  }
}
