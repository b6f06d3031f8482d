package com.valvalor.gymnastiquevideos.itemData;

/**
 * Plain holder for one listing row's strings; every field stays null until its setter is called.
 */
public class Item_ListingData {
    private String Hotel_Address;
    private String Hotel_image;
    private String Hotel_name;

    public String getHotel_name() {
        return this.Hotel_name;
    }

    public void setHotel_name(String hotel_name) {
        this.Hotel_name = hotel_name;
    }

    public String getHotel_Address() {
        return this.Hotel_Address;
    }

    public void setHotel_Address(String hotel_Address) {
        this.Hotel_Address = hotel_Address;
    }

    public String getHotel_image() {
        return this.Hotel_image;
    }

    public void setHotel_image(String hotel_image) {
        this.Hotel_image = hotel_image;
    }
}
