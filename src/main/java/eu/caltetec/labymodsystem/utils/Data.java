package eu.caltetec.labymodsystem.utils;

public class Data {

    /**
     * Prepended to most /laby replies.
     */
    public static String Prefix = "§b§lLaby§9§lMod §8» §7";

    /**
     * The reply to a player who lacks a permission.
     */
    public static String noPerm = "§c§lLalala...You dont have permissions you know?";
}
