// Stand-in for GalleryFinal's picked photo (cn.finalteam.galleryfinal.model.PhotoInfo): the path of a local copy.
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
