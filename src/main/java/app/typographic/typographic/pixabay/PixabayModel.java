/*
 * Holds one search hit: the image URL in pixabay and the hit id as text. PixabayActivity fills
 * both for each JSON hit.
 */
package app.typographic.typographic.pixabay;

public class PixabayModel {



    String pixabay;

    String imageId;




    public void setPixabay(String pixabay) {
        this.pixabay = pixabay;
    }


    public void setImageId(String imageId) {
        this.imageId = imageId;
    }


    public String getPixabay() {
        return pixabay;
    }



    public String getImageId() {
        return imageId;
    }



}
