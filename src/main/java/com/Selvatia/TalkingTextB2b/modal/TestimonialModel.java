/*
 * Holds one testimonial, with photo, description, testimonial_id and testimonial_name all stored
 * as Strings and set and read through plain accessors.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class TestimonialModel {

    /**
     * No field is required or checked. An unset field, such as a missing photo, reads back as
     * null, and callers must handle that before loading or showing it.
     */
    String photo,description,testimonial_id,testimonial_name;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTestimonial_name() {
        return testimonial_name;
    }

    public void setTestimonial_name(String testimonial_name) {
        this.testimonial_name = testimonial_name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTestimonial_id() {
        return testimonial_id;
    }

    public void setTestimonial_id(String testimonial_id) {
        this.testimonial_id = testimonial_id;
    }
}
