/*
 * Builds the navigation drawer menu in two forms. getDrawerList wraps Parent and Child models in
 * FlexibleAdapter items, pairing each parent with the children for its list index. makeGenres
 * builds Genre and Artist groups for the thoughtbot expandable list in the same seven-entry order.
 * The two forms are built separately and differ in some labels and child counts, so a menu change
 * has to be made in both.
 */
package com.Selvatia.TalkingTextB2b.expandable;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.expandable.flexible.ChildItem;
import com.Selvatia.TalkingTextB2b.expandable.flexible.ParentItem;
import com.Selvatia.TalkingTextB2b.expandable.models.Child;
import com.Selvatia.TalkingTextB2b.expandable.models.Parent;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Factory class that makes instances of data objects
 */
public class GenreDataFactory {

  /**
   * Ids 0 to 6 equal each parent's index in getParentList, and getChildList relies on that index
   * to choose children.
   */
  public interface ParentIds {
    int MY_VIDEO = 0;
    int PURCHASE_EXAM = 1;
    int MY_EXAM_PERFORMANCE = 2;
    int PAYMENT_HISTORY = 3;
    int NOTIFICATION= 4;
    int MY_WISHLIST= 5;
    int LOGOUT = 6;
  }

  /**
   * For the ids getChildList uses, the tens digit is one more than the parent id: PURCHASE 11 sits
   * under parent 0, and VIDEO 41 under parent 3.
   */
  public interface ChildIds {
    int PURCHASE = 11;
    int DOWNLOAD = 12;
    int FREE = 13;
    int LIVE = 21;
    int MOCK = 22;
    int LIVE_PERFORMANCE = 31;
    int MOCK_PERFORMANCE = 32;
    int PREVIOUS_YEAR = 33;
    int VIDEO = 41;
    int LIVE_TEST_PAYMENT = 42;
    int MOCK_TEST_PAYMENT = 43;

  }

  interface ParentNames {
    String MY_VIDEO = "My Video";
    String PURCHASE_EXAM = "Purchase Exam";
    String MY_EXAM_PERFORMANCE = "My Exam Performance";
    String PAYMENT_HISTORY = "Payment History";
    String NOTIFICATION = "Notification";
    String MY_WISHLIST = "My Wishlist";
    String LOGOUT = "Logout";
  }

  /**
   * MOCK_PERFORMANCE has the same text as MOCK, and LIVE_PERFORMANCE ends in a space, so those
   * rows are told apart only by their ids.
   */
  interface ChildNames {
    String PURCHASE = "Purchase Video";
    String FREE = "Free Video";
    String LIVE = "Live";
    String MOCK = "Mock";
    String LIVE_PERFORMANCE = "Live ";
    String MOCK_PERFORMANCE = "Mock";
    String PREVIOUS_YEAR = "Previous Year";
    String VIDEO = "Video Payment";
    String LIVE_TEST_PAYMENT = "Live Test Payment";
    String MOCK_TEST_PAYMENT = "Mock Test Payment";

  }

  /**
   * Order matters: getDrawerList passes each parent's list index to getChildList, so moving an
   * entry here moves the children it receives.
   */
  private static List<Parent> getParentList() {
    List<Parent> parentList = new ArrayList<>();
    Parent genre;


    genre = new Parent(ParentIds.MY_VIDEO, ParentNames.MY_VIDEO,R.drawable.ic_menu_purchases_video);
    parentList.add(genre);

    genre = new Parent(ParentIds.PURCHASE_EXAM, ParentNames.PURCHASE_EXAM,R.drawable.ic_purchased_exam_menu);
    parentList.add(genre);

    genre = new Parent(ParentIds.MY_EXAM_PERFORMANCE, ParentNames.MY_EXAM_PERFORMANCE,R.drawable.ic_menu_performance);
    parentList.add(genre);

    genre = new Parent(ParentIds.PAYMENT_HISTORY, ParentNames.PAYMENT_HISTORY,R.drawable.ic_menu_payment_history);
    parentList.add(genre);

    genre = new Parent(ParentIds.NOTIFICATION, ParentNames.NOTIFICATION,R.drawable.ic_menu_notification);
    parentList.add(genre);

    genre = new Parent(ParentIds.MY_WISHLIST, ParentNames.MY_WISHLIST,R.drawable.ic_like);
    parentList.add(genre);

    genre = new Parent(ParentIds.LOGOUT, ParentNames.LOGOUT,R.drawable.ic_menu_logout);
    parentList.add(genre);

    return parentList;
  }

  /**
   * Cases 0 to 3 return two or three children; for example, position 2 yields ids 31, 32 and 33.
   * Positions 4 to 6, and any other value, match no case and return an empty list, so those
   * parents have no sub items.
   */
  private static List<Child> getChildList(final int parentPosition) {

    List<Child> childList = new ArrayList<>();

    Child artist;
    switch (parentPosition) {

      case 0:
        artist = new Child(ChildIds.PURCHASE, ChildNames.PURCHASE);
        childList.add(artist);
        artist = new Child(ChildIds.FREE, ChildNames.FREE);
        childList.add(artist);
        break;

      case 1:
        artist = new Child(ChildIds.LIVE, ChildNames.LIVE);
        childList.add(artist);
        artist = new Child(ChildIds.MOCK, ChildNames.MOCK);
        childList.add(artist);
        break;
      case 2:
        artist = new Child(ChildIds.LIVE_PERFORMANCE, ChildNames.LIVE_PERFORMANCE);
        childList.add(artist);
        artist = new Child(ChildIds.MOCK_PERFORMANCE, ChildNames.MOCK_PERFORMANCE);
        childList.add(artist);
        artist = new Child(ChildIds.PREVIOUS_YEAR, ChildNames.PREVIOUS_YEAR);
        childList.add(artist);

        break;
      case 3:
        artist = new Child(ChildIds.VIDEO, ChildNames.VIDEO);
        childList.add(artist);
        artist = new Child(ChildIds.LIVE_TEST_PAYMENT, ChildNames.LIVE_TEST_PAYMENT);
        childList.add(artist);
        artist = new Child(ChildIds.MOCK_TEST_PAYMENT, ChildNames.MOCK_TEST_PAYMENT);
        childList.add(artist);

        break;



    }
    return childList;
  }

  /**
   * Returns only parent items at the top level; each parent owns its ChildItems, and every
   * ChildItem keeps a reference back to its parent.
   */
  public static List<AbstractFlexibleItem> getDrawerList() {
    List<AbstractFlexibleItem> flexibleItemList = new ArrayList<>();

    ParentItem parent;
    List<Parent> parentList = getParentList();
    for (int position = 0; position < parentList.size(); position++) {
      parent = new ParentItem(parentList.get(position));


      List<ChildItem> childList = new ArrayList<>();
      for (Child child : getChildList(position)) {
        childList.add(new ChildItem(parent, child));



      }
      // Inserts the children at index 0 of an empty sub-item list, so they keep the order
      // getChildList gave them.
      parent.addSubItems(0, childList);
      flexibleItemList.add(parent);
    }
    return flexibleItemList;
  }

  /**
   * Arrays.asList returns a fixed-size list, so callers cannot add or remove groups from it. The
   * seven groups follow the same order as getParentList.
   */
  public static List<Genre> makeGenres() {
      return Arrays.asList(
              makeRockGenre(),
              makeJazzGenre(),
              makeClassicGenre(),
              makeSalsaGenre(),
              makeNotificationGenre(),
              makeWishonGenre(),
              makeLogOutGenre());


  }

  public static Genre makeRockGenre() {
    return new Genre(ParentNames.MY_VIDEO, makeRockArtists(), R.drawable.ic_menu_purchases_video);
  }



  /**
   * Three entries, one of them the literal "Downloaded Video"; in this group and the other three
   * multi-entry groups, only the first Artist is constructed with true.
   */
  public static List<Artist> makeRockArtists() {
    return Arrays.asList(
            new Artist(ChildNames.PURCHASE,true),
            new Artist("Downloaded Video",false),
            new Artist(ChildNames.FREE,false));

  }

  public static Genre makeJazzGenre() {

    return new Genre(ParentNames.PURCHASE_EXAM, makeJazzArtists(), R.drawable.ic_purchased_exam_menu);
  }

  public static List<Artist> makeJazzArtists() {

    return Arrays.asList(
            new Artist("Live Test",true),
            new Artist("Mock Test",false));
  }

  public static Genre makeClassicGenre() {
    return new Genre(ParentNames.MY_EXAM_PERFORMANCE, makeClassicArtists(), R.drawable.ic_menu_performance);
  }

  public static List<Artist> makeClassicArtists() {
    return Arrays.asList(
            new Artist("Live Test Performance",true),
            new Artist("Mock Test Performance",false),
            new Artist("Previous Year Performance",false));
  }

  public static Genre makeSalsaGenre() {
    return new Genre(ParentNames.PAYMENT_HISTORY, makeSalsaArtists(), R.drawable.ic_menu_payment_history);
  }

  public static List<Artist> makeSalsaArtists() {
    return Arrays.asList(
            new Artist(ChildNames.VIDEO,true),
            new Artist(ChildNames.LIVE_TEST_PAYMENT,false),
            new Artist(ChildNames.MOCK_TEST_PAYMENT,false));
  }

  public static Genre makeNotificationGenre() {
     // The notification, wishlist and logout groups each get one Artist rather than an empty list.
     return new Genre(ParentNames.NOTIFICATION, makeBluegrassArtists(), R.drawable.ic_menu_notification);
   }

   public static List<Artist> makeBluegrassArtists() {
      return Arrays.asList(
              new Artist("",false));
   }

  public static Genre makeWishonGenre() {
    // The titles here and in makeLogOutGenre are literals, so they read "My Wish List" and "Log
    // Out", not the ParentNames text. This group takes its single child from
    // makeNotificationArtists.
    return new Genre("My Wish List", makeNotificationArtists(), R.drawable.ic_like);
  }

  public static List<Artist> makeNotificationArtists() {
    return Arrays.asList(
            new Artist("",false));
  }

  public static Genre makeLogOutGenre() {
    return new Genre("Log Out", makeLogOutArtists(), R.drawable.ic_menu_logout);
  }

  public static List<Artist> makeLogOutArtists() {
    return Arrays.asList(
            new Artist("",false));
  }


}
