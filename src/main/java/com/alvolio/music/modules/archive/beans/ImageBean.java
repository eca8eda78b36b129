/*
 * Holds one image slot for ImageViewHolder: a local path, an optional URL, and a del flag. In the
 * holder, true shows a removable image and false shows the add-image placeholder.
 */
package com.alvolio.music.modules.archive.beans;

public class ImageBean {
   public String image_path;
   public String image_url;
   /**
    * Defaults to true, so the no-argument constructor yields a removable-image slot, not the
    * placeholder.
    */
   public boolean del = true;//是否删除

   public ImageBean(){}

   public ImageBean(String image_path, String image_url, boolean del) {
      this.image_path = image_path;
      this.image_url = image_url;
      this.del = del;
   }

   public ImageBean(String image_path, boolean del) {
      this.image_path = image_path;
      this.del = del;
   }
}
