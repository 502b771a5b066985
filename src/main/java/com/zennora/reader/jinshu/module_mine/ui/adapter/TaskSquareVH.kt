/*
 * Three view holders, each keeping a generated view binding and passing its root to
 * RecyclerView.ViewHolder; TaskSquareFragment registers one per card style.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_mine.databinding.MineItemTasksquareHorContentPictureBinding
import com.zennora.reader.jinshu.module_mine.databinding.MineItemTasksquareHorPictureBinding
import com.zennora.reader.jinshu.module_mine.databinding.MineItemTasksquareSquarePictureBinding

/** The task square's card holders, one a card style, each keeping its binding. */
class TaskSquarePictureVH(val binding: MineItemTasksquareSquarePictureBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Registered for STYLE_HOR in TaskSquareFragment.
 */
class TaskHorPictureVH(val binding: MineItemTasksquareHorPictureBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Registered for STYLE_HOR_CONTENT in TaskSquareFragment.
 */
class TaskHorContentPictureVH(val binding: MineItemTasksquareHorContentPictureBinding) : RecyclerView.ViewHolder(binding.root)
