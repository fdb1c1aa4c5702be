/*
 * Immutable navigation entry that pairs a display name with a drawable resource id, read by
 * NavAdapter when it binds a row.
 */
package com.midevex.photoblender.navigation;

public final class NavItem {
        private String name;
        private int imageId;
        
        public NavItem(String name, int imageId){
                this.name = name;
                this.imageId = imageId;
        }

        public int getImageId() {
                return this.imageId;
        }

        public String getName() {
                return this.name;
        }

}
