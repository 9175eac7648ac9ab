/*
 * A Swing panel that plots a list of Graf objects. It draws grey axes with arrowheads, labelled
 * ticks, an optional light grid, and each graph's points, optionally joined by lines. The value
 * range, tick steps and grid flag all come from the first Graf in the list. tegnGraf must run
 * before anything is drawn: it copies the list, caches that range in the fields and asks for a
 * repaint. Data maps to pixels with a 25-pixel margin on each side, and y is flipped so that
 * larger values appear higher.
 */
package graf;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;

class DrawingArea extends javax.swing.JPanel {

  /**
   * The range and tick steps are cached from the first Graf by beregnSkala and read on every
   * paint.
   */
  private double xmaks;
  private double ymaks;
  private double ymin;
  private double xmin;
  private double xskala;
  private double yskala;

  /**
   * Stays null until tegnGraf is called, and paint draws only the background while it is null.
   */
  private java.util.ArrayList<Graf> grafliste;

  /**
   * Creates new form DrawingArea
   */
  public DrawingArea() {
    initComponents();
  }
 
  // Skalaen hentes fra den første grafen i lista
  private void beregnSkala() {
    // The list must hold at least one Graf, since get(0) on an empty list throws
    // IndexOutOfBoundsException.
    xmaks = grafliste.get(0).hentXMaks();
    xmin = grafliste.get(0).hentXMin();
    ymaks = grafliste.get(0).hentYMaks();
    ymin = grafliste.get(0).hentYMin();
    xskala = grafliste.get(0).hentXSkala();
    yskala =  grafliste.get(0).hentYSkala();
  }
  
  @Override
  public void paint(Graphics g){
    super.paint(g);
    if (grafliste != null) {
      // Kalkuler tegneområdet
      double xdist = xmaks - xmin;
      double width = getSize().width - 50;
      // Pixels per data unit: a 850-pixel-wide panel with x from 0 to 10 gives (850 - 50) / 10 =
      // 80.
      double xscale = width / xdist;
      
      double ydist = ymaks - ymin;
      double height = getSize().height - 50;
      double yscale = height / ydist;
      
      // Kalkuler linjeplassering
      double xakse_posisjon = 0;
      if (ymaks < 0) {
        xakse_posisjon = ymaks;
      }
      if (ymin > 0) {
        xakse_posisjon = ymin;
      }

      double yakse_posisjon = 0;
      if (xmaks < 0) {
        yakse_posisjon = xmaks;
      }
      if (xmin > 0) {
        yakse_posisjon = xmin;
      }
      
      // Tegn linjer
      Color rutenettfarge = new Color(235,235,235,255);
      Color aksefarge = Color.GRAY;
      
      // Tegn x-aksen
      g.setColor(aksefarge);
      // A value y maps to height - (y - ymin) * yscale - 25, so this expression is the pixel row
      // of y = 0.
      g.drawLine(25, getSize().height - (int)(-ymin * yscale) - 25, getSize().width - 25, getSize().height - (int)(-ymin * yscale) - 25);
      // Pilhode x-aksen
      g.drawLine(getSize().width - 25, getSize().height - (int)(-ymin * yscale) - 25, getSize().width - 30, getSize().height - (int)(-ymin * yscale) - 30);
      g.drawLine(getSize().width - 25, getSize().height - (int)(-ymin * yscale) - 25, getSize().width - 30, getSize().height - (int)(-ymin * yscale) - 20);

      
      // Tegn y-aksen
      g.drawLine((int)(-xmin * xscale) + 25, 25, (int)(-xmin * xscale) + 25, getSize().height - 25);
      // Pilhode y-aksen
      g.drawLine((int)(-xmin * xscale) + 25, 25, (int)(-xmin * xscale) + 20, 30);
      g.drawLine((int)(-xmin * xscale) + 25, 25, (int)(-xmin * xscale) + 30, 30);
      
      // +x-aksen
      for (double i = xskala; i < xmaks + xskala / 5; i += xskala) {
        int xpos = (int)((i-xmin) * xscale) + 25;
        int ypos = getSize().height - (int)(((xakse_posisjon - ymin) * yscale)) - 25;
      
        if (grafliste.get(0).erRutenett()) {
          g.setColor(rutenettfarge);
          g.drawLine(xpos, 25, xpos, getSize().height - 25);
        }
        g.setColor(aksefarge);
        if (i < xmaks) g.drawLine(xpos, ypos - 10, xpos, ypos + 10);
        
        // Rounding to five decimals hides accumulated drift, so 0.30000000000000004 is printed as
        // 0.3.
        g.drawString(Double.toString(Math.round(i * 100000)/(double)100000), xpos - 10, ypos + 23);
      }
      // -x-aksen
      for (double i = -xskala; i > xmin - xskala / 5; i -= xskala) {
      int xpos = (int)((i - xmin) * xscale) + 25;
      int ypos = getSize().height - (int)((xakse_posisjon - ymin) * yscale) - 25;
      
        if (grafliste.get(0).erRutenett()) {
          g.setColor(rutenettfarge);
          g.drawLine(xpos, 25, xpos, getSize().height - 25);
        }
        g.setColor(aksefarge);
        g.drawLine(xpos, ypos - 10, xpos, ypos + 10);
        
        g.drawString(Double.toString(Math.round(i * 100000)/(double)100000), xpos - 10, ypos + 23);
      }
      
      // +y-aksen
      for (double i = yskala; i <= ymaks + yskala / 5; i += yskala) {
      int xpos = (int)((yakse_posisjon - xmin) * xscale) + 25;
      int ypos = getSize().height - (int)((i-ymin) * yscale) - 25;
      
        if (grafliste.get(0).erRutenett()) {
          g.setColor(rutenettfarge);
          g.drawLine(25, ypos, getSize().width - 25, ypos);
        }
        g.setColor(aksefarge);
        if (i < ymaks) g.drawLine(xpos - 10, ypos, xpos + 10, ypos);
        
        // The label sits 45 pixels left of the y axis and is clamped to 0 so it never starts off
        // the panel.
        g.drawString(Double.toString(Math.round(i * 100000)/(double)100000), Math.max(0, xpos - 45), ypos + 5);
      }
      // -y-aksen
      for (double i = -yskala; i > ymin - yskala / 5; i -= yskala) {
      int xpos = (int)((yakse_posisjon - xmin) * xscale) + 25;
      int ypos = getSize().height - (int)((i - ymin) * yscale) - 25;
      
        if (grafliste.get(0).erRutenett()) {
          g.setColor(rutenettfarge);
          g.drawLine(25, ypos, getSize().width - 25, ypos);
        }
        g.setColor(aksefarge);
        g.drawLine(xpos - 10, ypos, xpos + 10, ypos);
        
        g.drawString(Double.toString(Math.round(i * 100000)/(double)100000), Math.max(xpos - 45, 0), ypos + 5);
      }
      
      // Tegn grafen
      for (Graf f : grafliste) {
        if (f.hentPunkter() != null) {
          // Iterer gjennom punktene
          g.setColor(f.hentFarge());
          Punkt prev = null;
          for (Punkt p : f.hentPunkter()) {
            // Tegn punktet
            int xpos = (int)((p.hentX() - xmin) * xscale) + 25;
            int ypos = getSize().height - (int)((p.hentY() - ymin) * yscale) - 25;

            int r = f.hentPunktRadius();

            // A filled circle of diameter 2r centred on the point.
            g.fillOval(xpos - r, ypos - r, r * 2, r * 2);
          
            // Tegn linja fra forrige punkt
            if (prev != null && f.erTegnLinje()) {
              // prev already holds pixel coordinates, so these casts convert no data values.
              g.drawLine(xpos, ypos, (int)prev.hentX(), (int)prev.hentY());
            }
          
            // Stores the pixel position, not the data point, for the next segment.
            prev = new Punkt(xpos, ypos);
          }
        }
      }
    }
  }
  
  public void tegnGraf(java.util.ArrayList<Graf> grafer) {
    // This is a shallow copy: later changes to the caller's list do not reach this panel, but the
    // Graf objects are shared. A repaint is requested, so a window already shown is redrawn.
    grafliste = (ArrayList<Graf>) grafer.clone();
    // The range is read only here, so later changes to the first Graf's scale show only after
    // tegnGraf is called again.
    beregnSkala();
    repaint();
  }
  
  /**
   * This method is called from within the constructor to initialize the form.
   * WARNING: Do NOT modify this code. The content of this method is always
   * regenerated by the Form Editor.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {
    setPreferredSize(new java.awt.Dimension(800, 600));

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 400, Short.MAX_VALUE)
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 300, Short.MAX_VALUE)
    );
  }// </editor-fold>//GEN-END:initComponents
}
