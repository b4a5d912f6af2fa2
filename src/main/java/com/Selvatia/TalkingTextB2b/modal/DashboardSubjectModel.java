/*
 * Groups the lists a dashboard shows: testimonials, news, syllabus overview items, upcoming events
 * and current affairs. Each list is stored and returned by reference, so a caller that edits a
 * returned list edits the list this object holds, and an unset list reads as null.
 */
package com.Selvatia.TalkingTextB2b.modal;

import com.Selvatia.TalkingTextB2b.network.modal.SyllabusOverviewItem;

import java.util.ArrayList;

public class DashboardSubjectModel {
    ArrayList<TestimonialModel> testimonial;
    ArrayList<NewsModel> news;
    ArrayList<SyllabusOverviewItem> syllabus_overview;
    ArrayList<UpcomingEvents> upcoming_events;
    /**
     * Unlike the snake_case fields above, this field is camelCase, so a name-based mapper such as
     * Gson would look for the key currentAffairsData.
     */
    ArrayList<CurrentAffairs>currentAffairsData;

    public ArrayList<CurrentAffairs> getCurrentAffairsData() {
        return currentAffairsData;
    }

    public void setCurrentAffairsData(ArrayList<CurrentAffairs> currentAffairsData) {
        this.currentAffairsData = currentAffairsData;
    }

    public ArrayList<SyllabusOverviewItem> getSyllabus_overview() {
        return syllabus_overview;
    }

    public void setSyllabus_overview(ArrayList<SyllabusOverviewItem> syllabus_overview) {
        this.syllabus_overview = syllabus_overview;
    }

    public ArrayList<NewsModel> getNews() {
        return news;
    }

    public void setNews(ArrayList<NewsModel> news) {
        this.news = news;
    }

    public ArrayList<TestimonialModel> getTestimonial() {
        return testimonial;
    }

    public void setTestimonial(ArrayList<TestimonialModel> testimonial) {
        this.testimonial = testimonial;
    }

    public ArrayList<UpcomingEvents> getUpcoming_events() {
        return upcoming_events;
    }

    public void setUpcoming_events(ArrayList<UpcomingEvents> upcoming_events) {
        this.upcoming_events = upcoming_events;
    }
}
