package graf;

/**
 * A mutable x,y pair. Graf keeps references to its points, so moving a point after adding it
 * changes the drawing but does not rescale the axes.
 */
public class Punkt {
  
  private double x;
  private double y;
  
  /**
   * Lag et nytt punkt med koordinatene (x,y)
   * @param x X-koordinaten til Punkt
   * @param y Y-koordinaten til Punkt
   */
  public Punkt(double x, double y) {
    this.x = x;
    this.y = y;
  }
  
  /**
   * Lag et nytt Punkt med koordinatene (x,y)
   * @param x X-koordinaten til Punkt
   * @param y Y-koordinaten til Punkt
   */
  public Punkt(int x, int y) {
    // Every int value converts to double exactly.
    this.x = x;
    this.y = y;
  }

  /**
   * Lag et nytt Punkt med koordinatene (x,y)
   * @param x X-koordinaten til Punkt
   * @param y Y-koordinaten til Punkt
   */
  public Punkt(float x, float y) {
    // The float is widened as it is, so 0.1f is stored as 0.10000000149011612 rather than 0.1.
    this.x = x;
    this.y = y;
  }


  /**
   * Returnerer X-koordinaten til Punkt
   * @return X-koordinaten
   */
  public double hentX() {
    return x;
  }
  
  /**
   * Oppdaterer X-koordinaten til Punkt
   * @param x X-koordinaten
   */
  public void settX(double x) {
    this.x = x;
  }
  
  /**
   * Oppdaterer X-koordinaten til Punkt
   * @param x X-koordinaten
   */
  public void settX(int x) {
    this.x = x;
  }

  /**
   * Oppdaterer X-koordinaten til Punkt
   * @param x X-koordinaten
   */
  public void settX(float x) {
    this.x = x;
  }

  /**
   * Returnerer Y-koordinaten til Punkt
   * @return Y-koordinaten
   */
  public double hentY() {
    return y;
  }
  
  /**
   * Oppdaterer Y-koordinaten til Punkt
   * @param y Y-koordinaten
   */
  public void settY(double y) {
    this.y = y;
  }
  
  /**
   * Oppdaterer Y-koordinaten til Punkt
   * @param y Y-koordinaten
   */
  public void settY(int y) {
    this.y = y;
  }

  /**
   * Oppdaterer Y-koordinaten til Punkt
   * @param y Y-koordinaten
   */
  public void settY(float y) {
    this.y = y;
  }

/**
   * Oppdaterer koordinatene til Punkt
   * @param x X-koordinaten
   * @param y Y-koordinaten
   */
  public void settPunkt(double x, double y) {
    this.x = x;
    this.y = y;
  }
  
  /**
   * Oppdaterer koordinatene til Punkt
   * @param x X-koordinaten
   * @param y Y-koordinaten
   */
  public void settPunkt(int x, int y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Oppdaterer koordinatene til Punkt
   * @param x X-koordinaten
   * @param y Y-koordinaten
   */
  public void settPunkt(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
