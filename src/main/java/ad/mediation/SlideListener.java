/*
 * Takes a ratio, width, height and scale as doubles, and gives a name.
 */
package ad.mediation;

public interface SlideListener {

    void setRatio(double ratio);

    void setWidth(double width);

    void setHeight(double height);

    String getName();

    void setScale(double scale);
}
