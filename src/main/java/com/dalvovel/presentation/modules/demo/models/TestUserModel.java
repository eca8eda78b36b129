/*
 * Plain data holder for one user's name, age and email address.
 */
package com.dalvovel.presentation.modules.demo.models;

public class TestUserModel {
    public String name;
    public int age;
    public String emailAddress;
}
