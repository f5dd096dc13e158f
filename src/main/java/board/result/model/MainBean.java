/*
 * Holds one grid cell's data. BoardAdapter reads the title and the icon, and the icon alone can be
 * replaced after construction.
 */
package board.result.model;

/**
 * One board of the grid: its position in the boards JSON, the id of its class entry, its icon and
 * its display title.
 */
public class MainBean {
    private final int position;
    private final int id;
    private int imgRes;
    private final String title;

    public MainBean(int position, int id, int imgRes, String title) {
        this.position = position;
        this.id = id;
        this.imgRes = imgRes;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}
