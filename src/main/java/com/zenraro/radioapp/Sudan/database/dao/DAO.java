/*
 * Room queries on the radio table. Rows are addressed by their integer id for insert, update and
 * delete, and all rows are read back sorted by name.
 */
package com.zenraro.radioapp.Sudan.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenraro.radioapp.Sudan.models.Post;

import java.util.List;

@Dao
public interface DAO {

    @Query("SELECT * FROM radio ORDER BY name")
    List<Post> getAllRadio();

    @Query("INSERT INTO radio (id, name, url, logo, category, city, state, type) VALUES (:id, :name, :url, :logo, :category, :city, :state, :type)")
    void insertRadio(int id, String name, String url, String logo, String category, String city, String state, String type);

    /**
     * An update leaves city, state and type unchanged; an id that matches no row changes nothing.
     */
    @Query("UPDATE radio SET name = :name, url = :url, logo = :logo, category = :category WHERE id = :id")
    void updateRadio(int id, String name, String url, String logo, String category);

    @Query("DELETE FROM radio WHERE id = :id")
    void deleteRadio(int id);
}
