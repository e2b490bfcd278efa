package scene;

/**
 * A suggested device name (the place the camera watches) offered on the naming screens.
 */
public class SceneItem {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
