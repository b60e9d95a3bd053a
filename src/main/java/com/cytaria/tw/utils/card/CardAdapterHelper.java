package com.cytaria.tw.utils.card;

/**
 * Card-style layout helper for list adapters. CollectAdpater creates one but lays its cells out
 * with the grid's own spacing, so it needs no members yet.
 */
public class CardAdapterHelper {
}
