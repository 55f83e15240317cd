/*
 * Immutable pair of strings, a data value and a tag, both fixed at construction and read directly
 * as public final fields.
 */
package com.jalnotix.clz.cailanzi.entity.eventEntity;

public class MessageEvent {

    public  final  String eventPostData;
    public  final  String eventPostTag;
    public MessageEvent(String eventPostData,String eventPostTag){

        this.eventPostData=eventPostData;
        this.eventPostTag=eventPostTag;

    }

}
