/*
 * Room entity for one station row in the table "radio"; Room maps each public field to a column.
 * Room uses the empty constructor, because the two other constructors are marked @Ignore and are
 * only for code that builds stations itself.
 */
package com.zenraro.radioapp.Sudan.models;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "radio")
public class Post {

    @PrimaryKey
    public int id;
    public String name;
    public String category;
    public String url;
    public String logo;
    public String city;
    public String state;
    public String type;

    public Post() {
    }

    @Ignore
    public Post(String name) {
        this.name = name;
    }

    @Ignore
    public Post(String name, String category, String url, String logo, String city, String state, String type) {
        this.name = name;
        this.category = category;
        this.url = url;
        this.logo = logo;
        this.city = city;
        this.state = state;
        this.type = type;
    }

    public String getName() {
        return name;
    }
}
